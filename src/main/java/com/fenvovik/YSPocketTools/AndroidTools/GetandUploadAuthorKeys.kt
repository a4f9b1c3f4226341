/*
 * Defines a top-level function with an empty body; calling it has no effect.
 */
package com.fenvovik.YSPocketTools.AndroidTools

fun getandUploadAuthorKeys(){
}
