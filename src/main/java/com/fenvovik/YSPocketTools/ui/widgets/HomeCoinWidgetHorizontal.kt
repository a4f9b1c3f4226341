/*
 * Draws one horizontal home-coin widget row from the resource ids, colours, strings and zoom
 * factor it is given. A background image comes first, followed by a row that holds an icon, a text
 * column, a flexible gap and a column of five indicator dots. Every dp size is multiplied by zoom,
 * so the layout scales as one unit. The point flags are set when the object is built, and they are
 * read each time Content composes.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size

/**
 * Holds everything one home-coin widget row needs. The five point flags are mutable Boolean
 * holders, and they are read only when Content composes.
 */
class HomeCoinWidgetHorizontal(
    private val mainLong: Int,
    private val zoom: Float,
    private val titleColorSub: Color,
    private val homeCoinAim: String,
    private val homeCoinText: Color,
    private val dirty: Int,
    private val currentHomeCoin: String,
    private val titleColorMajor: Color,
    private val maxHomeCoin: String,
    private val point1: Boolean,
    private val pointOn: Int,
    private val pointOff: Int,
    private val point2: Boolean,
    private val point3: Boolean,
    private val point4: Boolean,
    private val point5: Boolean
) {
    /**
     * The layout is rebuilt from the constructor values on every composition, and the class keeps
     * no other state, so a new instance is needed to show new values.
     */
    @Composable
    fun Content() {
        // FillBounds stretches the background to whatever size the caller gives, even if that
        // distorts its aspect ratio.
        Image(
            provider = ImageProvider(mainLong),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
        // Centring vertically keeps the icon, the text and the dot column on one midline, whatever
        // their heights.
        Row(
            GlanceModifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's inset scales with zoom; at zoom 1.5 it is 7.5dp from the start and 4.5dp
            // from the top.
            Box(
                GlanceModifier.padding(start = 5.dp * zoom, top = 3.dp * zoom),
                content = { HorizontalHomeCoinIcon(zoom)() }
            )

            // The text column gets the same colours and strings as the constructor, and it is
            // invoked with this ColumnScope as its receiver.
            Column(content = {
                HorizontalHomeCoinColumn(zoom, titleColorSub, homeCoinAim, homeCoinText, dirty, currentHomeCoin, titleColorMajor, maxHomeCoin)(this)
            })
            // The weighted spacer takes all the leftover width, which pushes the dot column to the
            // end edge of the row.
            Spacer(GlanceModifier.defaultWeight())
            // The five dots stack top to bottom in the order point1 to point5, each 8dp times zoom
            // (12dp at zoom 1.5).
            Column(
                GlanceModifier.padding(end = 5.dp * zoom),
                content = {
                    Image(
                        provider = ImageProvider(
                            if (point1) {
                                // A true flag shows the pointOn drawable.
                                pointOn
                            } else {
                                // A false flag falls back to the pointOff drawable.
                                pointOff
                            }
                        ),
                        contentDescription = "",
                        modifier = GlanceModifier.size(8.dp * zoom)
                            .padding(vertical = 1.dp * zoom),
                        contentScale = ContentScale.Fit
                    )
                    Image(
                        provider = ImageProvider(
                            if (point2) {
                                // The second dot follows the same on/off choice, driven by point2.
                                pointOn
                            } else {
                                pointOff
                            }
                        ),
                        contentDescription = "",
                        modifier = GlanceModifier.size(8.dp * zoom)
                            .padding(vertical = 1.dp * zoom),
                        contentScale = ContentScale.Fit
                    )
                    Image(
                        provider = ImageProvider(
                            if (point3) {
                                // The third dot is driven by point3.
                                pointOn
                            } else {
                                pointOff
                            }
                        ),
                        contentDescription = "",
                        modifier = GlanceModifier.size(8.dp * zoom)
                            .padding(vertical = 1.dp * zoom),
                        contentScale = ContentScale.Fit
                    )

                    Image(
                        provider = ImageProvider(
                            if (point4) {
                                // The fourth dot is driven by point4.
                                pointOn
                            } else {
                                pointOff
                            }
                        ),
                        contentDescription = "",
                        modifier = GlanceModifier.size(8.dp * zoom)
                            .padding(vertical = 1.dp * zoom),
                        contentScale = ContentScale.Fit
                    )

                    Image(
                        provider = ImageProvider(
                            if (point5) {
                                // The fifth and last dot is driven by point5; the end padding
                                // keeps it 5dp times zoom from the edge.
                                pointOn
                            } else {
                                pointOff
                            }
                        ),
                        contentDescription = "",
                        modifier = GlanceModifier.size(8.dp * zoom)
                            .padding(vertical = 1.dp * zoom),
                        contentScale = ContentScale.Fit
                    )
                })
        }
    }
}
