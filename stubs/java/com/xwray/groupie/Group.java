// Stand-in for the Groupie library's Group (com.xwray:groupie, not served here): a run of list
// items that a GroupAdapter shows.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);
}
