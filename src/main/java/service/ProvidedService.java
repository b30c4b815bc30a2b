package service;

/**
 * A service handed out by a module.
 */
public interface ProvidedService {
}
