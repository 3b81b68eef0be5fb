// Stands in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt: a marker interface.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
