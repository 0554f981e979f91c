/*
 * Declares an empty class that has no members, state or behaviour.
 */
package geofencing.sefety.human.humansafety.auth

class LoginToModule
