// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.data.format;

public interface IFormat<T> {
    String format(T t);
}
