// Stand-in for the component runtime's TableArrangement: components in Columns x Rows cells.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.GridLayout;

public class TableArrangement extends AndroidViewComponent implements ComponentContainer {
  private final GridLayout layout;

  public TableArrangement(ComponentContainer container) {
    super(container, new GridLayout(container.$form()));
    layout = (GridLayout) view;
  }

  @Override
  public Form $form() {
    return form;
  }

  @Override
  public void $add(View child) {
    // Cells fill in the order children are added; the runtime places each child at its own Row and
    // Column.
    layout.addView(child);
  }

  public void Columns(int columns) {
    layout.setColumnCount(columns);
  }

  public void Rows(int rows) {
    layout.setRowCount(rows);
  }
}
