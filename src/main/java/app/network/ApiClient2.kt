package app.network

typealias ApiClient2 = network.ApiClient2
