package com.quabezo.depc.academy.models

/**
 * Every field is nullable, so callers must handle a missing quote or image.
 */
data class QuotesModel(var ID: String?, var Quote_1: String?, var Quote_2: String?, var img: String?)
