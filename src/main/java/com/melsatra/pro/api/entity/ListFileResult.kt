/*
 * Holds a listing of files, each entry with an optional URL and name.
 */
package com.melsatra.pro.api.entity

class ListFileResult {

    class EntriesEntity {

        var fileUrl: String? = null
        var name: String? = null
    }

    var entries: List<EntriesEntity>? = null
    var totalEntries = 0
}
