package anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card over: the first view rotates away and, past half way, the second view takes its
 * place and rotates in. The rotation runs about the axis given to setRotationAxis and pushes the
 * card back along the axis given to setTranslateAxis (1 x, 2 y, 3 z), around the given centre.
 * prepare() turns the other way, from the second view back to the first.
 */
public class PopAnimation extends Animation {
    public static final int AXIS_X = 1;
    public static final int AXIS_Y = 2;
    public static final int AXIS_Z = 3;

    private static final float DEPTH = 310.0f;

    private View fromView;
    private View toView;
    private final int centerX;
    private final int centerY;
    private boolean forward = true;
    private int translateAxis = AXIS_Z;
    private int rotationAxis = AXIS_Y;
    private Camera camera;

    public PopAnimation(View fromView, View toView, int centerX, int centerY) {
        this.fromView = fromView;
        this.toView = toView;
        this.centerX = centerX;
        this.centerY = centerY;
        setFillAfter(false);
    }

    /** Reverses the turn: the second view goes away and the first comes back. */
    public void prepare() {
        this.forward = false;
        View swap = this.fromView;
        this.fromView = this.toView;
        this.toView = swap;
    }

    public void setTranslateAxis(int axis) {
        this.translateAxis = axis;
    }

    public void setRotationAxis(int axis) {
        this.rotationAxis = axis;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = 180.0f * interpolatedTime;
        if (interpolatedTime >= 0.5f) {
            // Past half way the other face is shown, turned so that it reads the right way.
            degrees -= 180.0f;
            this.fromView.setVisibility(View.GONE);
            this.toView.setVisibility(View.VISIBLE);
        }
        if (!this.forward) {
            degrees = -degrees;
        }
        float depth = (float) (DEPTH * Math.sin(Math.PI * interpolatedTime));
        Matrix matrix = t.getMatrix();
        this.camera.save();
        switch (this.translateAxis) {
            case AXIS_X:
                this.camera.translate(depth, 0.0f, 0.0f);
                break;
            case AXIS_Y:
                this.camera.translate(0.0f, depth, 0.0f);
                break;
            default:
                this.camera.translate(0.0f, 0.0f, depth);
                break;
        }
        switch (this.rotationAxis) {
            case AXIS_X:
                this.camera.rotateX(degrees);
                break;
            case AXIS_Z:
                this.camera.rotateZ(degrees);
                break;
            default:
                this.camera.rotateY(degrees);
                break;
        }
        this.camera.getMatrix(matrix);
        this.camera.restore();
        matrix.preTranslate(-this.centerX, -this.centerY);
        matrix.postTranslate(this.centerX, this.centerY);
    }
}
