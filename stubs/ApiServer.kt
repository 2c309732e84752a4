// Stand-in for the api server: serves reading/getItems.
package stubs

import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

fun startApiServer(port: Int, titles: List<String>): HttpServer {
    val items = titles.map { ReadingItem.newBuilder().setTitle(it).build() }
    val body = ReadingItem.ReadingItemList.newBuilder().addAllItems(items).build().toByteArray()
    return HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/reading/getItems") {
            it.responseHeaders.add("code", "1")
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        start()
    }
}
