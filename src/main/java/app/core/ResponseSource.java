package app.core;

/**
 * Interface extending AdComponentProvider with one accessor returning an ExtraParamsMap.
 */
public interface ResponseSource extends AdComponentProvider
{
    ExtraParamsMap getHolder();
}
