package com.fenvovik.YSPocketTools.ui

//底部导航栏的类型
enum class DatingNavType {
    /**
     * Declaration order fixes ordinals and values() order; reorder with care.
     */
    home, //跳转主页
    datas, //跳转数据页面
    menu,
    setting //跳转设置页面
}
