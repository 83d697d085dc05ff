/*
 * Spinner adapter for category names. updateData replaces all items through ArrayAdapter's clear
 * and addAll.
 */
package com.ri.rechargeportal.presentation.margin.adapter

import android.content.Context
import android.widget.ArrayAdapter

class SpinnerCategoryAdapter(context: Context, items: ArrayList<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, items) {

    fun updateData(items: List<String>) {
        clear()
        addAll(items)
    }
}
