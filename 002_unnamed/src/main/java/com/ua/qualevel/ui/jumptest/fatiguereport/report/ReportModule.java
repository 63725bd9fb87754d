package com.ua.qualevel.ui.jumptest.fatiguereport.report;

/**
 * One section of the fatigue report: its view type, which picks the view holder, and the model that
 * the holder shows.
 */
public abstract class ReportModule<T>
{
    private T model;

    protected abstract int getType();

    public void updateModel(final T model)
    {
        this.model = model;
    }

    public T getModel()
    {
        return model;
    }
}
