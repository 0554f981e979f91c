/*
 * Pairs a student identifier with an image string, with no serialized-name overrides.
 */
package com.quabezo.depc.academy.models

data class PhotoModel(var StdID:String , var image:String)
