/*
 * Abstract serializable base holding a list index and a Train; subclasses decide what getTrain
 * returns, and the presenter treats a null result as having no train.
 */
package app.train.ui;

import java.io.Serializable;

import pl.torrevex.domain.model.Train;

public abstract class TrainModel implements Serializable {
    private int index;
    private final Train train;

    public TrainModel(int index, Train train) {
        this.index = index;
        this.train = train;
    }

    public abstract Train getTrain();
}
