/*
 * Hosts an activity whose Compose screen is a top bar on the theme background, next to a Greeting
 * composable and its preview. onCreate parses two values with Gson, then sets the content.
 * YSTopBar gets the app name and two lambdas: one ends the activity, and one sets settingBoxState
 * on the view model.
 */
package com.fenvovik.YSPocketTools.ui.imageShow

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ui.avatar.avatarviewModel
import com.fenvovik.YSPocketTools.ui.ui.theme.YSPocketToolsTheme
import com.fenvovik.test.ui.YSTopBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Composable
fun Greeting(name: String) {
    Text(text = "Hello $name!")
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    // Wrapping Greeting in the app theme lets the IDE preview show it with the theme's colors and
    // type.
    YSPocketToolsTheme {
        Greeting("Android")
    }
}

class imageShowActivity : ComponentActivity() {
    /**
     * viewModels creates the instance lazily on first access and keeps it across configuration
     * changes, so the flag set below survives rotation.
     */
    val viewModel by viewModels<avatarviewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gson gives null for the empty text, so both stay nullable.
        val locData: pictureItem? = Gson().fromJson("", pictureItem::class.java)
        // The anonymous TypeToken subclass captures the generic list type, so Gson can target
        // List<String> instead of an erased raw type.
        val onlineData: List<String>? =
            Gson().fromJson("", object : TypeToken<List<String?>?>() {}.type)

        setContent {
            YSPocketToolsTheme {
                // The Box fills the screen with the theme background and pins its child to the
                // top-left corner.
                Box(
                    modifier = Modifier
                        .background(YSComposeTheme.colors.background)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The arguments are positional: a true flag, the title from string
                        // resources, then the two lambdas in the order YSTopBar declares them.
                        YSTopBar(true, getString(R.string.app_name), {
                            // finish() closes this activity and returns to whatever started it.
                            finish()
                        }, {
                            viewModel.settingBoxState = true
                        })
                    }
                }
            }

        }
    }
}
