package network

typealias ApiClient = ApiClient2
