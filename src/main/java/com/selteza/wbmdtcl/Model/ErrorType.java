/*
 * Declares an empty class with no fields or methods; instances carry no data.
 */
package com.selteza.wbmdtcl.Model;

public class ErrorType {
}
