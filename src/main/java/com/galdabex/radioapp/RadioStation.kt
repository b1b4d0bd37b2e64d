/*
 * Holds one station's bilingual text, stream and logo URLs, with derived search and display text.
 */
package com.galdabex.radioapp

import java.util.Locale

data class RadioStation(


    val titleen: String? = null,
    val titlezh: String? = null,
    val descriptionzh: String? = null,
    val descriptionen: String? = null,
    val shortcode: String? = null,

    val tags: String? = null,

    val streamurl: String? = null,
    val logothumburl: String? = null,
    val logolargeurl: String? = null,
    val logourl: String? = null,
    val volume: Float = 1.0f
)  {

    val searchTerms: String
        get() = "$titleen $titlezh $descriptionen $descriptionzh $tags $shortcode"

    /**
     * True for any default locale whose language starts with "zh", such as zh_TW, which makes the
     * localized getters return the zh fields; every other language gets the en fields.
     */
    private val isChinese: Boolean
        get() = Locale.getDefault().language.startsWith("zh", ignoreCase = true)

    val localizedDescription: String?
        get() = if (isChinese) descriptionzh else descriptionen

    val localizedTitle: String?
        get() = if (isChinese) titlezh else titleen


}
