// Stand-in for Android-PickerView's wheelview module of com.contrarywind (not served): an item that names its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
