/*
 * A single shared gesture listener sorts flings into left, right, up or down swipes and shows a
 * toast with the direction and velocity. Every other callback does nothing and returns false.
 * Callers assign detector and route touch events through onTouchEvent, which hands them to the
 * detector and so on to these callbacks.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.Toast
import com.fenvovik.YSPocketTools.utils.application

//创建监听
val onGestureListener = object : GestureDetector.OnGestureListener {

    //声明检测手势动作的对象
    var detector: GestureDetector? = null
    // With no detector assigned, every event is reported as consumed without any gesture
    // detection.
    fun onTouchEvent(me: MotionEvent): Boolean {
        //接管onTouchEvent()函数，将touch事件交给手势动作检测器来处理
        return detector?.onTouchEvent(me) ?: true
    }

    override fun onDown(e: MotionEvent): Boolean {
        //从down开始到up的一段时间内用户的触摸屏幕的行为
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        //用户点击屏幕时调用此函数
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        //用户点击屏幕，轻轻触及又离开屏幕时调用此函数
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        //用户在屏幕上拖动事件，此函数在必然触发在用户拖动的过程中
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        //用户长久的触摸屏幕，将会触发此函数
    }

    // Horizontal checks come first, so a diagonal fling is judged by x. From (300,500) to
    // (150,300), x moves 150, past the 120 threshold, so it reports a left swipe even though y
    // moved 200.
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Android passes no first event when the gesture began before this detector saw it.
        if (e1 == null) return false
        //在屏幕上拖动事件，而且在抬起手指的时候屏幕还具有一个初速度触发此函数
        val MIN_MOVE_DISTANCE = 120
        // The speed check uses a strict >, so a zero velocity fails it and any nonzero one passes.
        val MIN_MOVE_SPEED = 0
        if (e1.x - e2.x > MIN_MOVE_DISTANCE && Math.abs(velocityX) > MIN_MOVE_SPEED) {
            // 左滑
            //TODO: 左滑之后需要触发的时间请写在这里
            Toast.makeText(application, velocityX.toString() + "左滑", Toast.LENGTH_SHORT).show()
        } else if (e2.x - e1.x > MIN_MOVE_DISTANCE && Math.abs(velocityX) > MIN_MOVE_SPEED) {
            // 右滑
            //TODO: 右滑之后需要触发的时间请写在这里
            Toast.makeText(application, velocityX.toString() + "右滑", Toast.LENGTH_SHORT).show()
        } else if (e1.y - e2.y > MIN_MOVE_DISTANCE && Math.abs(velocityY) > MIN_MOVE_SPEED) {
            // 上滑
            //TODO: 上滑之后需要触发的时间请写在这里
            Toast.makeText(application, velocityY.toString() + "上滑", Toast.LENGTH_SHORT).show()
        } else if (e2.y - e1.y > MIN_MOVE_DISTANCE && Math.abs(velocityY) > MIN_MOVE_SPEED) {
            // 下滑
            //TODO: 下滑之后需要触发的时间请写在这里
            Toast.makeText(application, velocityY.toString() + "下滑", Toast.LENGTH_SHORT).show()
        }
        //因为是判断数值大小，所以全部加绝对值
        //注：x轴滑动方向为left或right，y轴滑动方向为up或down
        return false
    }

}
