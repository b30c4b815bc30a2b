package datasource

/** Creates data sources. */
class DataSourceFactory(@JvmField val kind: Int)
