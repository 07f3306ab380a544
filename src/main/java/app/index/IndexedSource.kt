/*
 * Read-only source of integer items, fetched one at a time by index.
 */
package app.index

interface IndexedSource {

    /**
     * 数据数量。
     */
    val count: Int

    /**
     * 获取指定索引的数据。
     */
    fun getItem(index: Int): Int
}
