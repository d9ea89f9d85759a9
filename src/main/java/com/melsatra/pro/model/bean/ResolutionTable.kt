/*
 * Gives a list of ResolutionTableItem entries its own type name.
 */
package com.melsatra.pro.model.bean

class ResolutionTable : ArrayList<ResolutionTableItem>()
