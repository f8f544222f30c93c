/*
 * Holds a login email in process memory, empty until assigned.
 */
package com.calnetra.saponify.view.login

object LoginEmailStorage {
    var email: String = ""
}
