package resources;

/**
 * Anchor for getResource: help pages and configuration files are looked up
 * in the resources/ folder on the class path.
 */
public class Resources {
}
