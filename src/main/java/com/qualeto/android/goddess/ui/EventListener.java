/*
 * Typed callback that EventManager invokes with each posted event of type T.
 */
package com.qualeto.android.goddess.ui;

public interface EventListener<T>
{
	void onEvent(T event);
}
