/*
 * Shows reading items as a plain list of titles. The presenter is built lazily, attached and asked
 * for items once the view exists, and detached before the view is torn down; onItems then fills
 * the list.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.ListFragment
import android.view.View
import android.widget.ArrayAdapter
import com.ralreza.library.base.YHandler
import com.ralreza.news.qsz.R
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.network.NetModel

class ReadTaskFragment : ListFragment(), ReadTaskContact.View {
    companion object {
        fun newInstance(route: RouteProto.Route?) = ReadTaskFragment().apply {
            // With a null route, a null byte array is stored under the key.
            arguments = Bundle().apply { putByteArray("arg_base_route", route?.toByteArray()) }
        }
    }

    private val presenter by lazy { ReadTaskPresenter(NetModel(getString(R.string.api_url)), YHandler()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        presenter.getItems()
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        // A null exception sets null empty text, and null items give an empty adapter.
        setEmptyText(exception?.message)
        listAdapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, items.orEmpty().map { it.title })
    }
}
