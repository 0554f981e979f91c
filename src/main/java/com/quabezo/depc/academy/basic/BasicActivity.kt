package com.quabezo.depc.academy.basic

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's screens.
 */
open class BasicActivity : AppCompatActivity()
