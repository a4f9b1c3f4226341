package com.fenvovik.YSPocketTools.ui.imageShow

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.fenvovik.YSPocketTools.ui.ui.theme.YSPocketToolsTheme

@Composable
fun Greeting(name: String) {
    Text(text = "Hello $name!")
}

/**
 * Wrapped in the app theme so the preview uses its colours and typography.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    YSPocketToolsTheme {
        Greeting("Android")
    }
}
