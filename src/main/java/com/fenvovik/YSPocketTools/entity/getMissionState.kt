/*
 * Holds a mission-state reply: a result code, a message and a data block with point totals and
 * per-mission states, with each field nullable and null until set.
 */
package com.fenvovik.YSPocketTools.entity

class getMissionState {
    var retcode: Int? = null
    var message: String? = null
    var data: DataInfo? = null
    /**
     * Declared inner, so each DataInfo can only be created through an enclosing getMissionState
     * instance.
     */
    inner class DataInfo{
        var states: List<statesInfo>? = null
        var already_received_points: Int? = null
        var total_points: Int? = null
        var today_total_points: Int? = null
        var is_unclaimed: Boolean? = null
        var can_get_points: Int? = null
        inner class statesInfo{
            var mission_id: Int? = null
            var process: Int? = null
            var happened_times: Int? = null
            var is_get_award: Boolean? = null
            var mission_key: String? = null

        }
    }
}
