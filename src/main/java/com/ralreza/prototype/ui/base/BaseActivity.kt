/*
 * Base for fragment activities that read a protobuf route from their intent and show fragments in
 * the content area.
 */
package com.ralreza.prototype.ui.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.ralreza.prototype.data.proto.RouteProto

abstract class BaseActivity : FragmentActivity() {
    val baseRoute by lazy {
        // Parsed once, on first access; null when the intent has no such extra.
        intent.getByteArrayExtra("arg_base_route")?.let { RouteProto.Route.parseFrom(it) }
    }

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }
}
