// Stand-in for com.google.android.play.core.tasks.OnCompleteListener (Play Core, not served here).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
