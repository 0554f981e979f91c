/*
 * Top-level value holding the endpoint address for the student login call.
 */
package com.quabezo.depc.academy.network.volleycall

val url_Login = "http://192.168.0.30:8080/api/Json/stdLogin";
