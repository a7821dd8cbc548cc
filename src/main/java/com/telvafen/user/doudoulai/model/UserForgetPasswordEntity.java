/*
 * Adds nothing to ResponseEntity; it only gives that response its own type name.
 */
package com.telvafen.user.doudoulai.model;

public class UserForgetPasswordEntity extends ResponseEntity {
}
