package com.quabezo.depc.academy.models

/**
 * Ids are Strings here, unlike the Int ids in SubModuleModel.
 */
data class SubModule (var SMId: String, var Module_Id: String, var SMName: String, var SMDesc: String)
