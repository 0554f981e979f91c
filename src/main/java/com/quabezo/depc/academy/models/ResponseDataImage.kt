/*
 * Same envelope as ResponseData, but the payload is one nullable T rather than a list.
 */
package com.quabezo.depc.academy.models

data class ResponseDataImage<T>(var status: String?, var message: String?, var response: T?)
