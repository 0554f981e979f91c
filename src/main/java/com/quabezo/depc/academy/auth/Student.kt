/*
 * Process-wide slot for the current StudentDetail_2, filled after a successful login.
 */
package com.quabezo.depc.academy.auth

import com.quabezo.depc.academy.models.StudentDetail_2

object Student {
    var s: StudentDetail_2? = null
}
