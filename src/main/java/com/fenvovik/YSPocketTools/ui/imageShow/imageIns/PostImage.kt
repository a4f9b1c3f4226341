/*
 * Draws one drawable resource as a full-width picture with a fixed 450 dp height, cropped to fill
 * that box.
 */
package com.fenvovik.YSPocketTools.ui.imageShow.imageIns

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun PostImage(
    imageId: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first and the size settings are chained after it; Crop
    // scales the image, keeping its aspect ratio, until it covers the whole box, and cuts off what
    // sticks out.
    Image(
        painter = painterResource(imageId),
        contentDescription = contentDescription,
        modifier = modifier
            .fillMaxWidth()
            .height(450.dp),
        contentScale = ContentScale.Crop
    )
}
