package app.util

typealias ListSerializer = serialization.ListSerializer
