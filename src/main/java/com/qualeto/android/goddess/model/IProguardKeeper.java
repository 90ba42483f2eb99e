package com.qualeto.android.goddess.model;

/**
 * 实现该接口的Json序列化（反序列化）类会（可能）被proguard优化掉，
 * 实现该接口会自动通过keep配置保留Class和类成员
 */
public interface IProguardKeeper {
}
