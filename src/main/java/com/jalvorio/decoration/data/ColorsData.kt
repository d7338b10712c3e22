package com.jalvorio.decoration.data

/**
 * One wall colour of AppConstants' JSON lists: color is "#RRGGBB", name its paint name.
 */
data class ColorsData(val color: String, val name: String)
