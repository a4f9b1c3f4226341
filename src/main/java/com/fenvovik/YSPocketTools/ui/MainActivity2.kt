/*
 * Main screen activity. It sets flags on the shared MainViewModel for the logged-in layout, then
 * renders MainPage inside YSComposeTheme.
 */
package com.fenvovik.YSPocketTools.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.fenvovik.YSPocketTools.YSComposeTheme
import androidx.appcompat.app.AppCompatActivity
import com.fenvovik.YSPocketTools.MainViewModel

//主软件界面的Activity
class MainActivity2 : AppCompatActivity() {
    val viewModel : MainViewModel by viewModels()//因为界面的状态是通过MainViewModel来进行统一管理的，所以要获取MainViewModel对象
    override fun onCreate(savedInstanceState: Bundle?) {//当APP启动此界面的时候该函数优先执行
        super.onCreate(savedInstanceState)
        // These flags are set before setContent, so the first composition already reads them.
        viewModel.loginState = true//为主界面启动设置成登录过的样子
        viewModel.cookieBoxState = false//设置主体界面启动时cookie输入框为禁用状态
        viewModel.settingBoxState = true//设置主界面启动时设置的输入框为启动状态
        setContent {//设置界面布局，布局由其他文件调用
            YSComposeTheme {
                // The activity is passed twice, once as an activity and once as a context.
                MainPage(this, viewModel, this)//调用主界面
            }
        }
    }
}
