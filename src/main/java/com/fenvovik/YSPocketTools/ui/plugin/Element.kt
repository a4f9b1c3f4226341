package com.fenvovik.YSPocketTools.ui.plugin

import androidx.annotation.DrawableRes
import com.fenvovik.YSPocketTools.R

/**
 * The seven elements with their icons, in the order the loading animation cycles through them.
 */
class Element(val name: String, @DrawableRes val icon: Int) {
    companion object {
        val all = listOf(
            Element("Pyro", R.drawable.ic_icon_fire),
            Element("Hydro", R.drawable.ic_icon_water),
            Element("Anemo", R.drawable.ic_icon_wind),
            Element("Electro", R.drawable.ic_icon_elec),
            Element("Dendro", R.drawable.ic_icon_grass),
            Element("Cryo", R.drawable.ic_icon_ice),
            Element("Geo", R.drawable.ic_icon_rock),
        )
    }
}
