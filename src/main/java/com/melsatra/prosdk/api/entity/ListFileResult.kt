/*
 * Models a file listing: a total count plus an optional list of entries, each with a URL and a
 * name.
 */
package com.melsatra.prosdk.api.entity

class ListFileResult {
    /**
     * Defaults to 0 when absent, and is kept apart from the size of entries.
     */
    var totalEntries: Int = 0
    var entries: List<EntriesEntity>? = null

    class EntriesEntity {
        var fileUrl: String? = null
        var name: String? = null

        override fun toString(): String {
            return "EntriesEntity(fileUrl=$fileUrl, name=$name)"
        }
    }

    override fun toString(): String {
        return "ListFileResult(totalEntries=$totalEntries, entries=$entries)"
    }
}
