/*
 * A single callback that receives a GameResultData; SubjectDrawing keeps one as its listener.
 */
package com.cyterix.appbase.models;

import com.cyterix.appbase.data.GameResultData;

public interface SubjectDrawingListener{
    void onResult(GameResultData result);
}
