/*
 * Empty base type that declares no fields or behaviour of its own.
 */
package com.qualeto.android.goddess.model.base;

public class BaseResponse {
}
