@file:JvmName("TaskCompletedFragmentKt")

package com.quabezo.depc.academy.task

/**
 * These keys are private to this file, so renaming them affects nothing outside it.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
