/*
 * Shows a list of ColorsData entries as rows, each painted in its own color and labelled with its
 * name and color string. The ArrayAdapter is given the same list, and getView reads the entry for
 * each row straight from colorList by position.
 */
package com.jalvorio.decoration.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvorio.decoration.R
import com.jalvorio.decoration.data.ColorsData

class ColorsListAdapter(
    private val context: FragmentActivity,
    private val colorList: ArrayList<ColorsData>
) :
    ArrayAdapter<ColorsData?>(context, R.layout.layout_color_listitems, colorList) {
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.layoutInflater
        val view =
            inflater.inflate(R.layout.layout_color_listitems, null, true)
        val linearLayout = view.findViewById<LinearLayout>(R.id.view)
        // Color.parseColor accepts strings such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException for text it cannot parse.
        linearLayout.setBackgroundColor(Color.parseColor(colorList[position].color))
        val colorName = view.findViewById<TextView>(R.id.tv_color_name)
        // Five spaces separate the two parts, so a name "Red" with color "#FF0000" reads "Red
        // #FF0000".
        colorName.text = colorList[position].name + "     " + colorList[position].color
        return view
    }

}
