/*
 * Holds a path, a matrix and a paint together. The three-argument constructor stores new copies,
 * so later changes to the caller's objects don't reach it. The no-argument constructor leaves all
 * three null.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public final class PathMatrixPaint {
    Matrix matrix;
    Paint paint;
    Path path;

    public PathMatrixPaint() {
    }

    public PathMatrixPaint(Path path, Matrix matrix, Paint paint) {
        this.path = new Path(path);
        this.matrix = new Matrix(matrix);
        this.paint = new Paint(paint);
    }

    public final Matrix getMatrix() {
        return this.matrix;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final Path getPath() {
        return this.path;
    }
}
